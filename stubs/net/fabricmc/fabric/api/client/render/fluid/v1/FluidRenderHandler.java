// Stand-in for Fabric API: a fluid's renderer.
package net.fabricmc.fabric.api.client.render.fluid.v1;

public interface FluidRenderHandler {
}
