/*
 * Pairs one TV section's id and name with its HomeEntry list for the grid. All three are set once
 * in the constructor and returned as given, with no copy of the list.
 */
package app.data.model;

import java.util.List;

/**
 * A TV section as the grid shows it: the section's id and name with its entries.
 */
public class SectionGroup {

    private final String id;
    private final String name;
    private final List<HomeEntry> items;

    public SectionGroup(String id, String name, List<HomeEntry> items) {
        this.id = id;
        this.name = name;
        this.items = items;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<HomeEntry> getItems() {
        return items;
    }
}
