// Stand-in for NeoForge's Mixin service and property service: classes and bytes from the system class loader.
package net.neoforged.fml.loading;

import com.bawnorton.mixinsquared.adjuster.*;
import java.io.*;
import java.net.*;
import java.util.*;
import java.util.regex.*;
import org.objectweb.asm.*;
import org.objectweb.asm.tree.*;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.logging.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.*;

@SuppressWarnings("unchecked")
public class MixinHostService extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider, IGlobalPropertyService {
    static final Pattern INJECTOR = Pattern.compile("Lorg/spongepowered/asm/mixin/injection/(Inject|Redirect|Modify\\w+);");
    static IMixinTransformer transformer;
    record Key(String name) implements IPropertyKey {}
    final Map<IPropertyKey, Object> properties = new HashMap<>();

    public String getName() { return "MixinHost"; }
    public boolean isValid() { return true; }
    public void offer(IMixinInternal internal) {
        super.offer(internal);
        if (internal instanceof IMixinTransformerFactory f) transformer = f.createTransformer();
    }
    protected ILogger createLogger(String name) { return new LoggerAdapterConsole(name); }
    public IClassProvider getClassProvider() { return this; }
    public IClassBytecodeProvider getBytecodeProvider() { return this; }
    public ITransformerProvider getTransformerProvider() { return null; }
    public IClassTracker getClassTracker() { return null; }
    public IMixinAuditTrail getAuditTrail() { return null; }
    public Collection<String> getPlatformAgents() { return List.of(); }
    public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    public InputStream getResourceAsStream(String name) { return ClassLoader.getSystemResourceAsStream(name); }
    public URL[] getClassPath() { return new URL[0]; }
    public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }
    public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return findClass(name, init); }
    public Class<?> findClass(String name, boolean init) throws ClassNotFoundException {
        return Class.forName(name, init, ClassLoader.getSystemClassLoader());
    }
    public IPropertyKey resolveKey(String name) { return new Key(name); }
    public <T> T getProperty(IPropertyKey key) { return (T) properties.get(key); }
    public void setProperty(IPropertyKey key, Object value) { properties.put(key, value); }
    public <T> T getProperty(IPropertyKey key, T def) { return (T) properties.getOrDefault(key, def); }
    public String getPropertyString(IPropertyKey key, String def) { return String.valueOf(properties.getOrDefault(key, def)); }
    public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException { return getClassNode(name, true, 0); }
    public ClassNode getClassNode(String name, boolean run) throws ClassNotFoundException, IOException { return getClassNode(name, run, 0); }

    /** Reads the class; a mixin's injector annotations first pass through the MixinSquared adjusters. */
    public ClassNode getClassNode(String name, boolean run, int flags) throws ClassNotFoundException, IOException {
        // The run flag is ignored: the bytes are read as they stand on the classpath, and no other
        // transformers run first.
        InputStream in = getResourceAsStream(name.replace('.', '/') + ".class");
        if (in == null) throw new ClassNotFoundException(name);
        ClassNode node = new ClassNode();
        try (in) { new ClassReader(in).accept(node, flags); }
        AnnotationNode mixin = Annotations.getInvisible(node, Mixin.class);
        if (mixin == null) return node;
        List<String> targets = new ArrayList<>();
        Annotations.<Type>getValue(mixin, "value", true).forEach(t -> targets.add(t.getClassName()));
        Annotations.<String>getValue(mixin, "targets", true).forEach(t -> targets.add(t.replace('/', '.')));
        for (MethodNode m : node.methods) {
            if (m.visibleAnnotations == null) continue;
            m.visibleAnnotations.replaceAll(a -> INJECTOR.matcher(a.desc).matches() ? MixinAnnotationAdjusterRegistrar.adjust(targets, name, m, a) : a);
            m.visibleAnnotations.removeIf(Objects::isNull);
        }
        return node;
    }
}
