/*
 * Stand-in for the native-protection library's EntryPoint. The library would bind the native
 * methods of the classes that call stub(int); it is not available, so those methods stay unbound.
 */
package np.dcc.protect;

public class EntryPoint {
    public static void stub(int id) {
    }
}
