/*
 * Models the rows of a sectioned list. Each PlayerRecord fixes its section, display name and view
 * type when it is built, and a list reads them through the public final fields and getViewType.
 */
package records;

/**
 * Rows of a player's records list. View type 0 is a section header named by {@code name}; 1 to 3
 * are record rows, each remembering the section it belongs to.
 */
public class PlayerRecords {

    public static class PlayerRecord {
        public final String section;
        public final String name;
        private final int viewType;

        public PlayerRecord(String section, String name, int viewType) {
            this.section = section;
            this.name = name;
            this.viewType = viewType;
        }

        public int getViewType() {
            return viewType;
        }
    }
}
