/*
 * Consulted for each mixin handler annotation; the decision uses only the target class list, the
 * mixin's class name and the handler's method name, lowered with Locale.ROOT so any letter case of
 * "speed" matches.
 */
package net.cylania.wanderlustcompat;

import com.bawnorton.mixinsquared.adjuster.tools.AdjustableAnnotationNode;
import com.bawnorton.mixinsquared.api.MixinAnnotationAdjuster;

import java.util.List;
import java.util.Locale;

import org.objectweb.asm.tree.MethodNode;

/** Removes other mods' speed injectors on the vanilla boat, so the boat keeps its vanilla speed. */
public final class BoatSpeedAdjuster implements MixinAnnotationAdjuster {
    /**
     * Dotted class name, matched as written against the target list.
     */
    private static final String BOAT = "net.minecraft.world.entity.vehicle.Boat";

    @Override
    public AdjustableAnnotationNode adjust(List<String> targetClassNames, String mixinClassName, MethodNode handlerNode, AdjustableAnnotationNode annotationNode) {
        // Returning null drops the injector; every other annotation comes back unchanged.
        if (targetClassNames.contains(BOAT) && !mixinClassName.startsWith("net.cylania.wanderlustcompat.")
                && handlerNode.name.toLowerCase(Locale.ROOT).contains("speed")) return null;
        return annotationNode;
    }
}
