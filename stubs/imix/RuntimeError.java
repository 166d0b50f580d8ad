// Stands in for the IMIX client library, which no registry serves: the members that this project calls, and no more.
package imix;

public class RuntimeError extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public RuntimeError(String message) {
        super(message);
    }
}
