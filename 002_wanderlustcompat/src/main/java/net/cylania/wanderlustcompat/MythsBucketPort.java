/*
 * Copies the target through an ASM ClassRemapper into a fresh ClassNode with TABLE applied, then
 * takes back only its methods and fields, so the target keeps its own name, superclass and
 * annotations. The method key holds owner and descriptor, so a getBucket call on another owner or
 * descriptor keeps its name.
 */
package net.cylania.wanderlustcompat;

import java.util.Map;

import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.SimpleRemapper;
import org.objectweb.asm.tree.ClassNode;

/** Ports a Myths and Legends 1.9.0 class to the spawn-bucket API of the supported Cobblemon 1.8.4. */
final class MythsBucketPort {
    /** Old form to new, as SimpleRemapper keys: an internal class name, or owner.name plus descriptor of a method. */
    private static final Map<String, String> TABLE = Map.of(
            "com/cobblemon/mod/common/api/spawning/SpawnBucket",
            "com/cobblemon/mod/common/api/spawning/bucket/SpawnBucket",
            "com/cobblemon/mod/common/api/spawning/detail/SpawnDetail.getBucket()Lcom/cobblemon/mod/common/api/spawning/SpawnBucket;",
            "getSpawnBucket");

    /** Rewrites the target's methods and fields in place; nothing else changes. */
    static void apply(ClassNode target) {
        ClassNode ported = new ClassNode();
        // The class rename is applied too, so the renamed method's descriptor returns the type in
        // the new bucket package.
        target.accept(new ClassRemapper(ported, new SimpleRemapper(TABLE)));
        target.methods = ported.methods;
        target.fields = ported.fields;
    }
}
