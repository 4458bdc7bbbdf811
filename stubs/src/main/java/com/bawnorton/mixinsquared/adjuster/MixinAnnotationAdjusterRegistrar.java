// Stand-in for MixinSquared's MixinAnnotationAdjusterRegistrar.
package com.bawnorton.mixinsquared.adjuster;

import com.bawnorton.mixinsquared.adjuster.tools.*;
import com.bawnorton.mixinsquared.api.*;
import java.util.*;
import org.objectweb.asm.tree.*;

public final class MixinAnnotationAdjusterRegistrar {
    private static final List<MixinAnnotationAdjuster> ADJUSTERS = new ArrayList<>();

    public static void register(MixinAnnotationAdjuster adjuster) { ADJUSTERS.add(adjuster); }

    /** Runs the adjusters in turn; null means the annotation is removed. */
    public static AnnotationNode adjust(List<String> targets, String mixin, MethodNode handler, AnnotationNode annotation) {
        AdjustableAnnotationNode node = new AdjustableAnnotationNode(annotation);
        for (MixinAnnotationAdjuster a : ADJUSTERS) if ((node = a.adjust(targets, mixin, handler, node)) == null) break;
        return node;
    }
}
