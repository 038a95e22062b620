// Stand-in for androidx.databinding (runtime): marker interface for binding components.
package androidx.databinding;

public interface DataBindingComponent {
}
