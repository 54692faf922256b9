// Stand-in: Fabric Loader's launcher: the real Mixin, then the entrypoints of fabric.mod.json.
package net.fabricmc.loader;

import com.google.gson.*;
import java.io.*;
import java.lang.instrument.*;
import java.net.URL;
import java.nio.file.Path;
import java.security.ProtectionDomain;
import java.util.*;
import net.bytebuddy.agent.ByteBuddyAgent;
import net.fabricmc.api.*;
import net.fabricmc.loader.api.FabricLoader;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.IConsumer;

// Also Mixin's two services (META-INF/services).
public class Launch extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider, IClassTracker, IGlobalPropertyService {
	private static final ClassLoader LOADER = Launch.class.getClassLoader();
	private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();
	private static IMixinTransformerFactory transformerFactory;
	private static Instrumentation instrumentation;

	// The start, from the working folder.
	public static void main(String[] args) {
		launch(Path.of("").toAbsolutePath());
		net.minecraft.client.main.Main.main(args);
	}

	public static synchronized void launch(Path gameDir) {
		if (instrumentation != null) return;
		FabricLoader.getInstance().gameDir = gameDir;
		instrumentation = ByteBuddyAgent.install();
		MixinBootstrap.init();
		// Reads only the first fabric.mod.json the class loader finds, whereas Fabric Loader
		// gathers every mod's file; mixins entries must be plain strings, though Fabric also
		// accepts objects.
		JsonObject mod = JsonParser.parseReader(new InputStreamReader(LOADER.getResourceAsStream("fabric.mod.json"))).getAsJsonObject();
		mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
		IMixinTransformer transformer = transformerFactory.createTransformer();
		instrumentation.addTransformer(new ClassFileTransformer() {
			public byte[] transform(ClassLoader loader, String name, Class<?> old, ProtectionDomain domain, byte[] bytes) {
				try {
					return loader == LOADER ? transformer.transformClassBytes(name, name.replace('/', '.'), bytes) : null;
				} catch (Throwable t) {
					t.printStackTrace(); // the JVM would drop it
					throw t;
				}
			}
		});
		// Both main and client entrypoints run here, main first; Fabric Loader runs client ones
		// only in a client environment and also accepts method references and adapter objects,
		// which these loops do not.
		for (JsonElement main : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) ((ModInitializer) create(main)).onInitialize();
		for (JsonElement client : mod.getAsJsonObject("entrypoints").getAsJsonArray("client")) ((ClientModInitializer) create(client)).onInitializeClient();
	}

	private static Object create(JsonElement name) {
		try {
			return LOADER.loadClass(name.getAsString()).getConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	public String getName() { return "Launch"; }
	public boolean isValid() { return true; }

	public void offer(IMixinInternal internal) {
		if (internal instanceof IMixinTransformerFactory factory) transformerFactory = factory;
		super.offer(internal);
	}

	// Nothing is applied before the DEFAULT phase.
	public void wire(MixinEnvironment.Phase phase, IConsumer<MixinEnvironment.Phase> phaseConsumer) {
		super.wire(phase, phaseConsumer);
		phaseConsumer.accept(MixinEnvironment.Phase.DEFAULT);
	}

	public IClassProvider getClassProvider() { return this; }
	public IClassBytecodeProvider getBytecodeProvider() { return this; }
	public ITransformerProvider getTransformerProvider() { return null; }
	public IClassTracker getClassTracker() { return this; }
	public IMixinAuditTrail getAuditTrail() { return null; }
	public Collection<String> getPlatformAgents() { return List.of(); }
	public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
	public InputStream getResourceAsStream(String name) { return LOADER.getResourceAsStream(name); }
	public URL[] getClassPath() { return new URL[0]; }
	public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }
	public Class<?> findClass(String name, boolean initialize) throws ClassNotFoundException { return Class.forName(name, initialize, LOADER); }
	public Class<?> findAgentClass(String name, boolean initialize) throws ClassNotFoundException { return findClass(name, initialize); }
	public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException { return getClassNode(name, true, 0); }
	public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException, IOException { return getClassNode(name, runTransformers, 0); }

	public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws ClassNotFoundException, IOException {
		ClassNode node = new ClassNode();
		new ClassReader(getResourceAsStream(name.replace('.', '/') + ".class")).accept(node, readerFlags);
		return node;
	}

	public void registerInvalidClass(String name) {}
	public boolean isClassLoaded(String name) { return Arrays.stream(instrumentation.getAllLoadedClasses()).anyMatch(c -> c.getName().equals(name)); }
	public String getClassRestrictions(String name) { return ""; }
	private record Key(String name) implements IPropertyKey {}
	public IPropertyKey resolveKey(String name) { return new Key(name); }
	public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
	public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }
	@SuppressWarnings("unchecked")
	public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) PROPERTIES.getOrDefault(key, defaultValue); }
	public String getPropertyString(IPropertyKey key, String defaultValue) { return String.valueOf(getProperty(key, defaultValue)); }
}
