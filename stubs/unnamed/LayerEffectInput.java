// Stand-in for a layer effect input.
package unnamed;

public class LayerEffectInput {
}
