/*
 * Shows a six-page tutorial in a ViewPager whose pages are inflated from view bindings on demand,
 * with an indicator tied to the pager and next, previous and back buttons.
 */
package com.renrorel.exp_anim.ui.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.PagerAdapter
import com.renrorel.exp_anim.databinding.ActivityAnimationTutorialBinding
import com.renrorel.exp_anim.databinding.FragmentAnimation2Binding
import com.renrorel.exp_anim.databinding.FragmentAnimationCategoryBinding
import com.renrorel.exp_anim.databinding.FragmentAnimationPhoneDisplayBinding
import com.renrorel.exp_anim.databinding.FragmentApplyAnimationBinding
import com.renrorel.exp_anim.databinding.FragmentMainScreenBinding
import com.renrorel.exp_anim.databinding.FragmentSetAnimationBinding

class AnimationTutorial : AppCompatActivity() {

    private lateinit var binding: ActivityAnimationTutorialBinding
    /**
     * Each entry is a binding's inflate function; list order is page order and list size is the
     * page count.
     */
    private val pages = listOf<(LayoutInflater, ViewGroup?, Boolean) -> ViewBinding>(
        FragmentMainScreenBinding::inflate,
        FragmentAnimationCategoryBinding::inflate,
        FragmentAnimation2Binding::inflate,
        FragmentApplyAnimationBinding::inflate,
        FragmentSetAnimationBinding::inflate,
        FragmentAnimationPhoneDisplayBinding::inflate
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAnimationTutorialBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.viewpager.adapter = object : PagerAdapter() {
            override fun getCount() = pages.size

            override fun isViewFromObject(view: View, obj: Any) = view == obj

            // Inflated without attaching and then added by hand, because a PagerAdapter must add
            // its page itself; the returned root view is also the page key, which is why
            // isViewFromObject compares the view with it directly.
            override fun instantiateItem(container: ViewGroup, position: Int): Any =
                pages[position](layoutInflater, container, false).root.also { container.addView(it) }

            // Pages that leave the pager's offscreen window are removed and rebuilt from their
            // binding when revisited, so their views keep no state across that.
            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }
        }
        binding.indicator.setViewPager(binding.viewpager)
        // ViewPager clamps the index, so next on the last page and previous on the first do
        // nothing.
        binding.next.setOnClickListener { binding.viewpager.currentItem++ }
        binding.pre.setOnClickListener { binding.viewpager.currentItem-- }
        binding.btnBackSelectAnim.setOnClickListener { finish() }
    }
}
