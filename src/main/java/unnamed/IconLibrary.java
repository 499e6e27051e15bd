/*
 * Defines a fixed set of 24 by 24 line icons as static constants, each built once at class load
 * from one or more SVG path-data strings. buildIcon parses each string into path nodes, adds each
 * as a stroked, unfilled path to the root group of a fresh vector builder, and then builds the
 * image. Every icon uses the same stroke brush, width, cap, join and miter settings.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

public abstract class IconLibrary {
    public static final TextLayoutKey GLOBE;
    public static final TextLayoutKey BAG;
    public static final TextLayoutKey TICKET;
    public static final TextLayoutKey PERSON;
    public static final TextLayoutKey BACK;
    public static final TextLayoutKey FORWARD;
    public static final TextLayoutKey RELOAD;
    public static final TextLayoutKey CLOSE;
    public static final TextLayoutKey CARD;
    public static final TextLayoutKey MORE;

    static {
        // Each path string uses SVG path syntax; a multi-part icon passes each stroke as its own
        // string, here the outline circle and then the meridian lines.
        GLOBE = buildIcon(
                "globe",
                "M21 12a9 9 0 1 1-18 0a9 9 0 1 1 18 0z",
                "M3 12h18M12 3c2.5 2.7 3.8 5.7 3.8 9s-1.3 6.3-3.8 9c-2.5-2.7-3.8-5.7-3.8-9S9.5 5.7 12 3z"
        );
        BAG = buildIcon(
                "bag",
                "M5 8h14l-1.2 11.1a1 1 0 0 1-1 .9H7.2a1 1 0 0 1-1-.9L5 8z",
                "M9 8V6.5a3 3 0 0 1 6 0V8"
        );
        TICKET = buildIcon(
                "ticket",
                "M4 5h16v11H9.5L5 19.5V16H4z",
                "M8 9.5h8M8 12.5h5"
        );
        PERSON = buildIcon(
                "person",
                "M16 8a4 4 0 1 1-8 0a4 4 0 1 1 8 0z",
                "M4.5 20c1.4-3.4 4.2-5 7.5-5s6.1 1.6 7.5 5"
        );
        BACK = buildIcon(
                "back",
                "M15 5l-7 7 7 7"
        );
        FORWARD = buildIcon(
                "forward",
                "M9 5l7 7-7 7"
        );
        RELOAD = buildIcon(
                "reload",
                "M19.5 12a7.5 7.5 0 1 1-2.2-5.3",
                "M19.5 4.5v4h-4"
        );
        CLOSE = buildIcon(
                "close",
                "M6 6l12 12M18 6L6 18"
        );
        CARD = buildIcon(
                "card",
                "M3.5 6h17v12h-17z",
                "M7 10h4M7 14h9"
        );
        MORE = buildIcon(
                "more",
                "M5.5 12h.01M12 12h.01M18.5 12h.01"
        );
    }

    public static TextLayoutKey buildIcon(String name, String... pathData) {
        // Viewport and default size are both 24 by 24; a builder is single-use, so each icon gets
        // a new one.
        VectorBuilder builder = new VectorBuilder(name, 24f, 24f, 24f, 24f, 0L, 0, false, 224);
        int length = pathData.length;
        int i = 0;
        while (i < length) {
            String path = pathData[i];
            // A null path string yields an empty node list rather than failing.
            EmptyList empty = EmptyList.INSTANCE;
            List nodes;
            if (path != null) {
                // A new parser is made for each path; its target list is created, or cleared if
                // already present, before parsePath appends nodes into it.
                MergedDelegate parser = new MergedDelegate((byte) 25);
                ArrayList target = (ArrayList) parser.target;
                if (target == null) {
                    target = new ArrayList();
                    parser.target = target;
                } else {
                    target.clear();
                }
                parser.parsePath(path, target);
                ArrayList parsed = (ArrayList) parser.target;
                if (parsed != null) {
                    nodes = parsed;
                } else {
                    nodes = empty;
                }
            } else {
                nodes = empty;
            }
            // Stroke only: the fill brush is null, stroke alpha is 1, width 1.6 and miter limit 4,
            // with trim start 0, end 1 and offset 0.
            SolidColor strokeBrush = new SolidColor(ColorValues.defaultColor);
            // Guards against adding paths after build has consumed the builder.
            if (builder.consumed) {
                throw new IllegalStateException("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
            }
            // Paths attach to the innermost open group, which is the root group because no groups
            // are pushed here.
            ArrayList groups = builder.groupStack;
            ((VectorGroupBuilder) groups.get(groups.size() - 1)).children.add(
                    new PathNode("", nodes, 0, null, 1.0f, strokeBrush, 1.0f, 1.6f, 1, 1, 4f, 0.0f, 1.0f, 0.0f)
            );
            i++;
        }
        return builder.build();
    }
}
