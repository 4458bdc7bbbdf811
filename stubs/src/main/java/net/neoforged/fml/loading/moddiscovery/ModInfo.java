// Stand-in for NeoForge FML's ModInfo.
package net.neoforged.fml.loading.moddiscovery;

import org.apache.maven.artifact.versioning.*;

public class ModInfo {
    private final String modId;
    private final ArtifactVersion version;

    public ModInfo(String modId, String version) {
        this.modId = modId;
        this.version = new DefaultArtifactVersion(version);
    }

    public String getModId() { return modId; }
    public ArtifactVersion getVersion() { return version; }
}
