// Stands in for the IMIX client library, which no registry serves: the members that this project calls, and no more.
package imix.imix20;

import imix.Group;

public class CalculateReport {

    public static class NoCalculateRepElements {

        public static class NoLegs extends Group {

            public NoLegs() {
                super(555, 602);
            }
        }
    }
}
