// Stand-in for androidx.customview.widget.Openable (customview 1.1.0, a supertype of drawerlayout 1.1.1's DrawerLayout; the build resolves customview 1.0.0, which lacks it): the interface only.
package androidx.customview.widget;

public interface Openable {
    boolean isOpen();

    void open();

    void close();
}
