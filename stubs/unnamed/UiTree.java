// Stand-in for Compose's semantics tree / test rule: reads and drives the node tree of a composition.
package unnamed;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The node tree recorded by the last composition pass of an activity's content
 * (ComponentHost.setContent). Actions run the node's handler at once on the calling (main) thread;
 * the recomposition a state change causes is posted to the main looper (idle it to see the result).
 */
public final class UiTree {
    private UiTree() {
    }

    /** One recorded node; nodes are rebuilt on every pass. */
    public static final class Node {
        public final String kind;
        public Node parent;
        public final List<Node> children = new ArrayList<>();
        public String text;
        public String description;
        /** Text field content, progress fraction, icon name. */
        public String value;
        public boolean enabled = true;
        /** Switch state; null for other kinds. */
        public Boolean checked;
        public boolean selected;
        public boolean refreshing;
        public View view;
        public Function0 onClick;
        public Function1 onValueChange;
        public Function1 onSubmit;
        public Function0 onDismiss;
        public Function0 onRefresh;

        public Node(String kind) {
            this.kind = kind;
        }

        public String getKind() {
            return kind;
        }

        public String getText() {
            return text;
        }

        public String getDescription() {
            return description;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public List<Node> getChildren() {
            return children;
        }

        @Override
        public String toString() {
            StringBuilder b = new StringBuilder(kind);
            if (text != null) b.append(" \"").append(text).append('"');
            if (description != null) b.append(" desc=\"").append(description).append('"');
            if (value != null) b.append(" value=\"").append(value).append('"');
            if (!enabled) b.append(" [disabled]");
            if (checked != null) b.append(checked ? " [checked]" : " [unchecked]");
            if (selected) b.append(" [selected]");
            if (refreshing) b.append(" [refreshing]");
            if (onClick != null && !"button".equals(kind)) b.append(" [clickable]");
            if (view != null) b.append(" view=").append(view.getClass().getSimpleName());
            return b.toString();
        }
    }

    public static Node root(Activity activity) {
        Composer c = ComponentHost.composerOf(activity);
        return c == null ? null : c.rootNode;
    }

    /** One line per node, indented two spaces per level. */
    public static String print(Activity activity) {
        StringBuilder b = new StringBuilder();
        Node root = root(activity);
        if (root != null) print(root, 0, b);
        return b.toString();
    }

    private static void print(Node n, int depth, StringBuilder b) {
        for (int i = 0; i < depth; i++) b.append("  ");
        b.append(n).append('\n');
        for (Node c : n.children) print(c, depth + 1, b);
    }

    /** First node whose text or description equals label, else the first that contains it; null if none. */
    public static Node find(Activity activity, String label) {
        List<Node> all = findAll(activity, label);
        for (Node n : all) {
            if (label.equals(n.text) || label.equals(n.description)) return n;
        }
        return all.isEmpty() ? null : all.get(0);
    }

    /** Every node whose text or description contains label, in tree order. */
    public static List<Node> findAll(Activity activity, String label) {
        List<Node> out = new ArrayList<>();
        Node root = root(activity);
        if (root != null) collect(root, label, out);
        return out;
    }

    private static void collect(Node n, String label, List<Node> out) {
        if ((n.text != null && n.text.contains(label)) || (n.description != null && n.description.contains(label))) out.add(n);
        for (Node c : n.children) collect(c, label, out);
    }

    /** Clicks the node or its nearest clickable ancestor; a disabled target throws. */
    public static void click(Node node) {
        Node n = node;
        while (n != null && n.onClick == null) n = n.parent;
        if (n == null) throw new IllegalStateException("not clickable: " + node);
        if (!n.enabled) throw new IllegalStateException("disabled: " + n);
        n.onClick.invoke();
    }

    /** Replaces the text of a text field (the node or the first field under or beside it). */
    public static void type(Node node, String text) {
        Node f = near(node, "textfield");
        if (!f.enabled) throw new IllegalStateException("disabled: " + f);
        f.onValueChange.invoke(text);
    }

    /** Runs a text field's keyboard action (Go / Done). */
    public static void submit(Node node) {
        near(node, "textfield").onSubmit.invoke(null);
    }

    /** Flips a switch (the node or the nearest switch beside it). */
    public static void toggle(Node node) {
        Node s = near(node, "switch");
        if (!s.enabled) throw new IllegalStateException("disabled: " + s);
        s.onValueChange.invoke(!s.checked);
    }

    /** Dismisses the dialog or menu holding the node. */
    public static void dismiss(Node node) {
        Node n = node;
        while (n != null && n.onDismiss == null) n = n.parent;
        if (n == null) throw new IllegalStateException("no dialog: " + node);
        n.onDismiss.invoke();
    }

    /** Pulls to refresh the box holding the node (or the first one under it). */
    public static void refresh(Node node) {
        Node n = node;
        while (n != null && n.onRefresh == null) n = n.parent;
        if (n == null) n = below(node, "refresh");
        if (n == null) throw new IllegalStateException("no refresh: " + node);
        n.onRefresh.invoke();
    }

    /** Presses back: the composition's BackHandler if any, else the activity's default. */
    public static void back(Activity activity) {
        activity.onBackPressed();
    }

    /** The Android view of an AndroidView node (or the first one under it). */
    public static View view(Node node) {
        Node n = "view".equals(node.kind) ? node : below(node, "view");
        return n == null ? null : n.view;
    }

    /** The node itself if of kind, else the first of kind under it, else under its ancestors. */
    private static Node near(Node node, String kind) {
        for (Node n = node; n != null; n = n.parent) {
            Node f = kind.equals(n.kind) ? n : below(n, kind);
            if (f != null) return f;
        }
        throw new IllegalStateException("no " + kind + " near " + node);
    }

    private static Node below(Node n, String kind) {
        for (Node c : n.children) {
            if (kind.equals(c.kind) || ("refresh".equals(kind) && c.onRefresh != null)) return c;
            Node f = below(c, kind);
            if (f != null) return f;
        }
        return null;
    }
}
