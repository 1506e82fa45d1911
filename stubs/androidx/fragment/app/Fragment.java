/** Stand-in for androidx.fragment's Fragment: hands on to the framework Fragment. */
package androidx.fragment.app;

public class Fragment extends android.app.Fragment {
}
