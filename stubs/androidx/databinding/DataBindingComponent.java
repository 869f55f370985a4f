package androidx.databinding;

/**
 * Stand-in for the data binding runtime's DataBindingComponent (no registry serves it). No
 * project layout uses binding adapters that need instances, so it has no members.
 */
public interface DataBindingComponent {
}
