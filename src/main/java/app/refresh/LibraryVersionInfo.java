/*
 * Builds a space-separated name/version string from a set of LibraryVersion entries once, at
 * construction. describe() then appends whatever entries the owner's HashSet holds at call time.
 * The owner must have been built with a kind other than 5, so that its delegate is a HashSet.
 */
package app.refresh;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionInfo {
    public final String versionList;
    public final DelegatingCallbacks owner;

    public LibraryVersionInfo(Set libraries, DelegatingCallbacks owner) {
        this.versionList = formatVersions(libraries);
        this.owner = owner;
    }

    /**
     * Writes each entry as name/version with single spaces between entries and no trailing space,
     * e.g. a 1 and b 2 give a/1 b/2 in the set's iteration order; an empty set gives an empty
     * string.
     */
    public static String formatVersions(Set libraries) {
        StringBuilder builder = new StringBuilder();
        Iterator<LibraryVersion> ite = libraries.iterator();
        while (ite.hasNext()) {
            LibraryVersion library = (LibraryVersion) ite.next();
            builder.append(library.libraryName);
            builder.append('/');
            builder.append(library.version);
            if (ite.hasNext()) {
                builder.append(' ');
            }
        }
        return builder.toString();
    }

    public final String describe() {
        DelegatingCallbacks owner = this.owner;
        String str = this.versionList;
        Set set;
        // The lock is held only while taking a read-only view, and that view still reflects later
        // changes to the set.
        synchronized ((HashSet) owner.delegate) {
            set = Collections.unmodifiableSet((HashSet) owner.delegate);
        }
        // With no extra entries the stored string is returned alone, so no trailing space is
        // added.
        if (set.isEmpty()) {
            return str;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(' ');
        Set set2;
        synchronized ((HashSet) owner.delegate) {
            set2 = Collections.unmodifiableSet((HashSet) owner.delegate);
        }
        sb.append(formatVersions(set2));
        return sb.toString();
    }
}
