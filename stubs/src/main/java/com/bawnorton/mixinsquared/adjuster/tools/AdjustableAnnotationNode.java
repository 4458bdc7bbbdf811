// Stand-in for MixinSquared's AdjustableAnnotationNode.
package com.bawnorton.mixinsquared.adjuster.tools;

import org.objectweb.asm.*;
import org.objectweb.asm.tree.*;

public class AdjustableAnnotationNode extends AnnotationNode {
    public AdjustableAnnotationNode(AnnotationNode node) {
        super(Opcodes.ASM9, node.desc);
        values = node.values;
    }
}
