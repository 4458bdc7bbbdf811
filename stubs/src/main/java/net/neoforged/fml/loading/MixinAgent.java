// Stand-in for NeoForge FML's mixin launch: a java agent that starts Mixin and weaves classes as they load.
package net.neoforged.fml.loading;

import java.lang.instrument.*;
import java.lang.reflect.*;
import java.security.*;
import java.util.regex.*;
import org.spongepowered.asm.launch.*;
import org.spongepowered.asm.mixin.*;

public class MixinAgent {
    static final Pattern SKIP = Pattern.compile("(javax?|jdk|sun|com/sun|org/spongepowered|org/objectweb|com/google/(common|gson)|net/neoforged/fml/loading)/.*");
    static final ThreadLocal<Boolean> BUSY = ThreadLocal.withInitial(() -> false);

    public static void premain(String args, Instrumentation inst) throws Exception {
        MixinBootstrap.init();
        FMLLoader.mixinConfigs().forEach(Mixins::addConfiguration);
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        inst.addTransformer(new ClassFileTransformer() {
            public byte[] transform(ClassLoader l, String name, Class<?> c, ProtectionDomain d, byte[] bytes) {
                if (name == null || BUSY.get() || SKIP.matcher(name).matches()) return null;
                BUSY.set(true);
                try {
                    name = name.replace('/', '.');
                    return MixinHostService.transformer.transformClassBytes(name, name, bytes);
                } catch (Throwable t) {
                    t.printStackTrace(); // the JVM would drop it silently
                    return null;
                } finally {
                    BUSY.set(false);
                }
            }
        });
    }
}
