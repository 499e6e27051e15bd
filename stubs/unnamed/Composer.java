// Stand-in for Jetpack Compose's Composer: runs composable bodies, keeps slots by group, records a node tree.
package unnamed;

import java.util.ArrayList;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

/**
 * One Composer per composition root (ComponentHost.setContent). Every pass runs the whole content;
 * shouldExecute is always true, so nothing is skipped and no layout, drawing or animation happens.
 *
 * Slots: each group (restart, replace, node group; matched by key and call order among its
 * siblings) keeps two positional streams: remembered values (rememberedValue /
 * updateRememberedValue) and the values compared by changed / changedInstance. A value that
 * implements {@link Remembered} is told when it enters and leaves the composition.
 *
 * Node API for stand-in composables (also used by UiHooks.basicTextField):
 * <pre>
 *   UiTree.Node n = c.node("textfield", modifier);  // starts a group, applies the modifier's
 *   n.value = text; n.onValueChange = onChange;      // click/enabled/description, becomes the parent
 *   ... compose children ...
 *   c.endNode();                                     // = end(true)
 *   UiTree.Node leaf = c.leaf("text", modifier);     // a child without a group or children
 * </pre>
 * Kinds used: root, layout, text, button, icon, textfield, switch, dialog, menu, progress, view,
 * snackbar.
 */
public class Composer {
    /** Values that want to know when they are remembered and forgotten (effects, views). */
    public interface Remembered {
        void onRemembered();

        void onForgotten();
    }

    /** The composer whose pass is running on this (main) thread, for state-read tracking. */
    static Composer composing;

    public long compoundKeyHash;
    public boolean inserting;
    public CoroutineContext applyCoroutineContext;

    final android.app.Activity activity;
    final Job job = SupervisorKt.SupervisorJob(null);
    LocalMap locals;
    UiTree.Node rootNode;
    boolean disposed;
    boolean pending;
    Object content;

    private final Group root = new Group(0);
    private Group group;
    private UiTree.Node parent;
    private final ArrayList<Remembered> toRemember = new ArrayList<>();
    private final ArrayList<Remembered> toForget = new ArrayList<>();
    private final ArrayList<Function0> sideEffects = new ArrayList<>();

    public Composer(android.app.Activity activity, LocalMap locals) {
        this.activity = activity;
        this.locals = locals;
        this.applyCoroutineContext = Dispatchers.getMain().plus(job);
    }

    /** Runs one pass of content, then dispatches forgotten / remembered values and side effects. */
    void compose(Object content) {
        Composer outer = composing;
        composing = this;
        LocalMap rootLocals = locals;
        try {
            root.begin();
            group = root;
            parent = new UiTree.Node("root");
            compoundKeyHash = 0;
            slot(-1, content, false);
            root.finish(this);
            rootNode = parent;
        } finally {
            composing = outer;
            locals = rootLocals;
        }
        for (Remembered r : new ArrayList<>(toForget)) r.onForgotten();
        toForget.clear();
        for (Remembered r : new ArrayList<>(toRemember)) r.onRemembered();
        toRemember.clear();
        for (Function0 f : new ArrayList<>(sideEffects)) f.invoke();
        sideEffects.clear();
    }

    void dispose() {
        disposed = true;
        root.forgetAll(this);
        for (Remembered r : toForget) r.onForgotten();
        toForget.clear();
        job.cancel((java.util.concurrent.CancellationException) null);
    }

    // ---- groups ----

    public Composer startRestartGroup(int key) {
        startGroup(key);
        return this;
    }

    public RestartScope endRestartGroup() {
        endGroup();
        return new RestartScope();
    }

    public void startReplaceGroup(int key) {
        startGroup(key);
    }

    /** Always true: every pass runs every body. */
    public boolean shouldExecute(int parametersChanged, boolean flags) {
        return true;
    }

    public void skipToGroupEnd() {
    }

    public void startReusableNode() {
        startGroup(125);
    }

    public void createNode(NodeFactory factory) {
        pushNode(new UiTree.Node("layout"));
    }

    public void useNode() {
        pushNode(new UiTree.Node("layout"));
    }

    /** end(false) ends a replace group, end(true) ends a node and its group. */
    public void end(boolean isNode) {
        if (isNode) parent = parent.parent;
        endGroup();
    }

    private void startGroup(int key) {
        Group g = group.child(key);
        inserting = g.fresh;
        g.hash = compoundKeyHash;
        compoundKeyHash = Long.rotateLeft(compoundKeyHash, 3) ^ key;
        g.begin();
        group = g;
    }

    private void endGroup() {
        group.finish(this);
        compoundKeyHash = group.hash;
        group = group.parent;
    }

    // ---- slots ----

    public Object rememberedValue() {
        Group g = group;
        return g.vi < g.values.size() ? g.values.get(g.vi++) : next(g);
    }

    private static Object next(Group g) {
        g.vi++;
        return Sentinel.EMPTY;
    }

    public void updateRememberedValue(Object value) {
        Group g = group;
        int i = Math.max(g.vi - 1, 0);
        while (g.values.size() <= i) g.values.add(Sentinel.EMPTY);
        Object old = g.values.set(i, value);
        if (g.vi == 0) g.vi = 1;
        if (old == value) return;
        Group.forget(this, old);
        if (value instanceof Remembered) toRemember.add((Remembered) value);
    }

    public boolean changed(Object value) {
        return compare(value, false);
    }

    public boolean changed(boolean value) {
        return compare(value, false);
    }

    public boolean changed(int value) {
        return compare(value, false);
    }

    public boolean changedInstance(Object value) {
        return compare(value, true);
    }

    private boolean compare(Object value, boolean identity) {
        Group g = group;
        int i = g.ci++;
        Object old = i < g.changes.size() ? g.changes.get(i) : Sentinel.EMPTY;
        while (g.changes.size() <= i) g.changes.add(Sentinel.EMPTY);
        g.changes.set(i, value);
        return old == Sentinel.EMPTY || (identity ? old != value : !Intrinsics.areEqual(old, value));
    }

    // ---- locals ----

    public Object consume(ProvidableCompositionLocal local) {
        return locals.get(local);
    }

    public LocalMap currentCompositionLocalMap() {
        return locals;
    }

    /** Runs content with local bound to value (CompositionLocalProvider). */
    void provide(ProvidableCompositionLocal local, Object value, Object content) {
        LocalMap outer = locals;
        locals = new LocalMap(outer, local, value);
        try {
            slot(-2, content, false);
        } finally {
            locals = outer;
        }
    }

    // ---- nodes ----

    /** Applies a node setter; only the modifier matters to the tree. */
    public void apply(Object value, NodeSetter setter) {
        if (setter == UiNodes.setModifier && value instanceof Modifier) ((Modifier) value).applyTo(parent);
    }

    /** Starts a group and a node of kind under the current one; it becomes the parent until endNode. */
    public UiTree.Node node(String kind, Modifier modifier) {
        startGroup(kind.hashCode());
        UiTree.Node n = new UiTree.Node(kind);
        pushNode(n);
        if (modifier != null) modifier.applyTo(n);
        return n;
    }

    public void endNode() {
        end(true);
    }

    /** Adds a childless node of kind under the current one. */
    public UiTree.Node leaf(String kind, Modifier modifier) {
        UiTree.Node n = new UiTree.Node(kind);
        n.parent = parent;
        parent.children.add(n);
        if (modifier != null) modifier.applyTo(n);
        return n;
    }

    private void pushNode(UiTree.Node n) {
        n.parent = parent;
        parent.children.add(n);
        parent = n;
    }

    /**
     * Composes a content slot in its own group. scoped: the slot is a Function3 content (scope,
     * composer, changed); otherwise a Function2 (composer, changed). ComposableBlock takes both.
     */
    public void slot(int key, Object content, boolean scoped) {
        if (content == null) return;
        startGroup(key);
        if (scoped ? content instanceof Function3 : !(content instanceof Function2)) {
            ((Function3) content).invoke(null, this, 0);
        } else {
            ((Function2) content).invoke(this, 0);
        }
        endGroup();
    }

    void sideEffect(Function0 effect) {
        sideEffects.add(effect);
    }

    /** One group's slots and its child groups from the last pass. */
    private static final class Group {
        final int key;
        Group parent;
        boolean fresh = true;
        long hash;
        final ArrayList<Object> values = new ArrayList<>();
        final ArrayList<Object> changes = new ArrayList<>();
        ArrayList<Group> children = new ArrayList<>();
        ArrayList<Group> old = new ArrayList<>();
        int vi, ci;

        Group(int key) {
            this.key = key;
        }

        void begin() {
            old = children;
            children = new ArrayList<>();
            vi = 0;
            ci = 0;
        }

        /** The first child of the last pass with this key not yet taken, else a new one. */
        Group child(int key) {
            Group g = null;
            for (int i = 0; i < old.size(); i++) {
                if (old.get(i).key == key) {
                    g = old.remove(i);
                    g.fresh = false;
                    break;
                }
            }
            if (g == null) g = new Group(key);
            g.parent = this;
            children.add(g);
            return g;
        }

        /** Drops what this pass did not reach: trailing slots and unmatched child groups. */
        void finish(Composer c) {
            while (values.size() > vi) forget(c, values.remove(values.size() - 1));
            while (changes.size() > ci) changes.remove(changes.size() - 1);
            for (Group g : old) g.forgetAll(c);
            old = new ArrayList<>();
        }

        void forgetAll(Composer c) {
            for (Object v : values) forget(c, v);
            for (Group g : children) g.forgetAll(c);
            for (Group g : old) g.forgetAll(c);
        }

        static void forget(Composer c, Object v) {
            if (v instanceof Remembered) {
                if (!c.toRemember.remove(v)) c.toForget.add((Remembered) v);
            }
        }
    }
}
