// Stands in for the IMIX client library, which no registry serves: the members that this project calls, and no more.
package imix;

public class Message extends FieldMap {

    private final FieldMap header = new FieldMap();

    public FieldMap getHeader() {
        return header;
    }

    @Override
    public String toString() {
        return header.toString() + super.toString();
    }
}
