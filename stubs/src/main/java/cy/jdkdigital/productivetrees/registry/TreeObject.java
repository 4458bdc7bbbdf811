// Stand-in for Productive Trees' TreeObject.
package cy.jdkdigital.productivetrees.registry;

import net.minecraft.resources.*;

public record TreeObject(ResourceLocation id) {
}
