// Stand-in for MixinSquared's MixinAnnotationAdjuster.
package com.bawnorton.mixinsquared.api;

import com.bawnorton.mixinsquared.adjuster.tools.*;
import java.util.*;
import org.objectweb.asm.tree.*;

public interface MixinAnnotationAdjuster {
    AdjustableAnnotationNode adjust(List<String> targetClassNames, String mixinClassName, MethodNode handlerNode, AdjustableAnnotationNode annotationNode);
}
