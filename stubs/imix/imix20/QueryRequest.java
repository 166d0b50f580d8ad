// Stands in for the IMIX client library, which no registry serves: the members that this project calls, and no more.
package imix.imix20;

import imix.Group;

public class QueryRequest {

    public static class NoPartyIDs extends Group {

        public NoPartyIDs() {
            super(453, 448);
        }

        public static class NoPartySubIDs extends Group {

            public NoPartySubIDs() {
                super(802, 523);
            }
        }
    }

    public static class NoUnderlyings extends Group {

        public NoUnderlyings() {
            super(711, 311);
        }

        public static class NoUndlyInstrumentParties extends Group {

            public NoUndlyInstrumentParties() {
                super(1058, 1059);
            }

            public static class NoUndlyInstrumentPartySubIDs extends Group {

                public NoUndlyInstrumentPartySubIDs() {
                    super(1062, 1063);
                }
            }
        }
    }

    public static class NoFloorDetails extends Group {

        public NoFloorDetails() {
            super(11541, 11532);
        }

        public static class NoFloorDetailSubIDs extends Group {

            public NoFloorDetailSubIDs() {
                super(11542, 11535);
            }
        }
    }
}
