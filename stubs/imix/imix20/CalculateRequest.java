// Stands in for the IMIX client library, which no registry serves: the members that this project calls, and no more.
package imix.imix20;

import imix.Group;

public class CalculateRequest {

    /** Request elements: the id in 20022, the value in 20021. */
    public static class NoCalculateReqElements extends Group {

        public NoCalculateReqElements() {
            super(20020, 20022);
        }

        public static class NoUnderlyings extends Group {

            public NoUnderlyings() {
                super(711, 311);
            }

            public static class NoUnderlyingStips extends Group {

                public NoUnderlyingStips() {
                    super(887, 888);
                }
            }
        }
    }
}
