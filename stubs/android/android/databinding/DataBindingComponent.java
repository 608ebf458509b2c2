// Stand-in for android.databinding.DataBindingComponent of the Android data binding runtime
// (com.android.databinding:library), which no registry serves. The app declares no binding
// adapters that need instance state, so the component carries no members.
package android.databinding;

public interface DataBindingComponent {
}
