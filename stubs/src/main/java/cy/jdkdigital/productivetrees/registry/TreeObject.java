// Stand-in for Productive Trees' TreeObject: the tree a block belongs to.
package cy.jdkdigital.productivetrees.registry;

import net.minecraft.resources.ResourceLocation;

public record TreeObject(ResourceLocation id) {
}
