package net.cylania.wanderlustcompat;

import java.util.Map;

import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.SimpleRemapper;
import org.objectweb.asm.tree.ClassNode;

/**
 * Ports a Myths and Legends 1.9.0 class, built against an older Cobblemon, to the spawn-bucket API of the
 * supported Cobblemon 1.8.4, before MythsForceSpawningMixin is merged into it.
 */
final class MythsBucketPort {
    /**
     * Old form to new form, in ASM's SimpleRemapper keys: an internal class name, or owner.name plus the
     * descriptor for a method. Anything not listed stays as it is.
     */
    private static final Map<String, String> TABLE = Map.of(
            "com/cobblemon/mod/common/api/spawning/SpawnBucket",
            "com/cobblemon/mod/common/api/spawning/bucket/SpawnBucket",
            "com/cobblemon/mod/common/api/spawning/detail/SpawnDetail.getBucket()Lcom/cobblemon/mod/common/api/spawning/SpawnBucket;",
            "getSpawnBucket");

    /** Rewrites the methods and fields of the target in place; its name, hierarchy and everything else stay. */
    static void apply(ClassNode target) {
        ClassNode ported = new ClassNode();
        target.accept(new ClassRemapper(ported, new SimpleRemapper(TABLE)));
        target.methods = ported.methods;
        target.fields = ported.fields;
    }
}
