/*
 * Lets the user pick a gallery image, but only while CommVars.isServiceRunning is true. A
 * successful pick is stored in CommVars.image and opens ApplyImageActivity with the URI string as
 * the "ImageName" extra. The pick uses the startActivityForResult flow, matched by the pickImage
 * request code. The permission result for request code 3 opens the app's system settings page when
 * Android says a rationale should be shown.
 */
package com.renrorel.exp_anim.ui.fragments

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import com.renrorel.exp_anim.databinding.FragmentImageBinding
import com.renrorel.exp_anim.ui.activities.ApplyImageActivity
import com.renrorel.exp_anim.utils.CommVars

class ImageFragment : Fragment() {
    private lateinit var binding: FragmentImageBinding
    /**
     * Request code shared by startActivityForResult and the check in onActivityResult.
     */
    private val pickImage = 100
    private var imageUri: Uri? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        binding = FragmentImageBinding.inflate(inflater)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.circularImageIf.setOnClickListener(View.OnClickListener {
            // Without the service flag set, only a toast is shown and no picker opens.
            if(CommVars.isServiceRunning){

                try {
                    val intent = Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI)

                    startActivityForResult(intent, pickImage)

                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }else{
                Toast.makeText(context,"Enable Animation Service above",Toast.LENGTH_SHORT).show()
            }
        })

    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only code 3 is handled. A package: URI built from this app's package name points
        // ACTION_APPLICATION_DETAILS_SETTINGS at this app.
        if (requestCode == 3) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                val uri: Uri = Uri.fromParts("package", requireContext().packageName, null)
                intent.data = uri
                startActivity(intent)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick returns a result other than RESULT_OK, so no activity is opened. If
        // data or its URI is null, imageUri becomes null and the extra is the string "null".
        if (resultCode == RESULT_OK && requestCode == pickImage) {
            imageUri = data?.data
            CommVars.image = imageUri
            val intent = Intent(getContext(), ApplyImageActivity::class.java)
            intent.putExtra("ImageName",imageUri.toString())
            // With no attached context, getContext() is null and nothing starts.
            getContext()?.startActivity(intent)
        }
    }


}
