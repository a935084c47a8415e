/*
 * Describes a collapsible section header as a list item whose key comes from the section id.
 * Equality and hashing cover both the section and the collapsed flag.
 */
package app.core;

public final class SectionHeaderItem implements Keyed2 {
	public final ProviderHolder section;

	public final boolean collapsed;

    public SectionHeaderItem(ProviderHolder section, boolean collapsed) {
        this.section = section;
        this.collapsed = collapsed;
    }

	@Override
	public final String getKey() {
        // The key uses only the section's info id, e.g. id "abc" gives "header:abc", so toggling
        // collapsed keeps the same key even though equals then reports a different item.
        String key = Strings.concat("header:",
		                this.section.info.id);
        return key;
    }

	@Override
	public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof SectionHeaderItem)) {
            return false;
        } else {
            SectionHeaderItem other = (SectionHeaderItem)o;
            if (!AppUtilsKt2.objectsEqual(this.section,
                other.section)) {
                return false;
            } else {
                return this.collapsed == other.collapsed;
            }
        }
    }

	@Override
	public final int hashCode() {
        // Combines the section hash and the collapsed flag, matching the two fields equals
        // compares.
        int result = this.section.hashCode() * 31;
        return result + Boolean.hashCode(this.collapsed);
    }

	@Override
	public final String toString() {
        return "Header(section=" + this.section
		       + ", collapsed=" + this.collapsed + ")";
    }
}
