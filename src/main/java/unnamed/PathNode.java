/*
 * Immutable description of one vector path: its node list plus fill, stroke and trim parameters,
 * with value equality over every field. equals and hashCode cover the same fields, so equal nodes
 * hash alike.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PathNode extends VectorElement {
    public final String name;
    public final List pathData;
    public final int fillType;
    public final PaintBrush fill;
    public final float fillAlpha;
    public final PaintBrush stroke;
    public final float strokeAlpha;
    public final float strokeLineWidth;
    /**
     * Cap and join arrive as ints and are narrowed to bytes, so values outside the byte range
     * wrap.
     */
    public final byte strokeLineCap;
    public final byte strokeLineJoin;
    public final float strokeLineMiter;
    /**
     * IconLibrary passes 0, 1 and 0 for the three trim values.
     */
    public final float trimPathStart;
    public final float trimPathEnd;
    public final float trimPathOffset;

    public PathNode(String name, List pathData, int fillType, PaintBrush fill, float fillAlpha, PaintBrush stroke, float strokeAlpha, float strokeLineWidth, int strokeLineCap, int strokeLineJoin, float strokeLineMiter, float trimPathStart, float trimPathEnd, float trimPathOffset) {
        this.name = name;
        this.pathData = pathData;
        this.fillType = fillType;
        this.fill = fill;
        this.fillAlpha = fillAlpha;
        this.stroke = stroke;
        this.strokeAlpha = strokeAlpha;
        this.strokeLineWidth = strokeLineWidth;
        this.strokeLineCap = (byte) strokeLineCap;
        this.strokeLineJoin = (byte) strokeLineJoin;
        this.strokeLineMiter = strokeLineMiter;
        this.trimPathStart = trimPathStart;
        this.trimPathEnd = trimPathEnd;
        this.trimPathOffset = trimPathOffset;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // An exact class comparison, so only PathNode instances can be equal.
        Class<?> cls = obj.getClass();
        Class<?> ownClass = PathNode.class;
        if (ownClass != cls) {
            return false;
        }
        PathNode other = (PathNode) obj;
        // Float fields compare as their hash codes do, so NaN equals itself and 0.0f differs from -0.0f.
        return Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(this.fill, other.fill) && Float.compare(this.fillAlpha, other.fillAlpha) == 0 && Intrinsics.areEqual(this.stroke, other.stroke) && Float.compare(this.strokeAlpha, other.strokeAlpha) == 0 && Float.compare(this.strokeLineWidth, other.strokeLineWidth) == 0 && this.strokeLineCap == other.strokeLineCap && this.strokeLineJoin == other.strokeLineJoin && Float.compare(this.strokeLineMiter, other.strokeLineMiter) == 0 && Float.compare(this.trimPathStart, other.trimPathStart) == 0 && Float.compare(this.trimPathEnd, other.trimPathEnd) == 0 && Float.compare(this.trimPathOffset, other.trimPathOffset) == 0 && this.fillType == other.fillType && Intrinsics.areEqual(this.pathData, other.pathData);
    }

    @Override
    public final int hashCode() {
        // Each field folds in as result = (result + fieldHash) * 31; fill and stroke may be null
        // and then contribute 0.
        int result = this.name.hashCode() * 31;
        result = (this.pathData.hashCode() + result) * 31;
        PaintBrush fill = this.fill;
        result = (result + (fill != null ? fill.hashCode() : 0)) * 31;
        // The Templates helpers fold each float and byte field in with the same multiplier of 31.
        result = Templates.combineFloat(this.fillAlpha, result, 31);
        PaintBrush stroke = this.stroke;
        result = (result + (stroke != null ? stroke.hashCode() : 0)) * 31;
        result = Templates.combineFloat(this.strokeAlpha, result, 31);
        result = Templates.combineFloat(this.strokeLineWidth, result, 31);
        result = Templates.combineInt(this.strokeLineCap, result, 31);
        result = Templates.combineInt(this.strokeLineJoin, result, 31);
        result = Templates.combineFloat(this.strokeLineMiter, result, 31);
        result = Templates.combineFloat(this.trimPathStart, result, 31);
        result = Templates.combineFloat(this.trimPathEnd, result, 31);
        result = Templates.combineFloat(this.trimPathOffset, result, 31);
        // fillType is added last, without a further multiply.
        return Integer.hashCode(this.fillType) + result;
    }
}
