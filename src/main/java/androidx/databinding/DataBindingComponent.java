package androidx.databinding;

/** The app-wide binding component interface the Android Gradle plugin would generate; no adapters need it here. */
public interface DataBindingComponent {
}
