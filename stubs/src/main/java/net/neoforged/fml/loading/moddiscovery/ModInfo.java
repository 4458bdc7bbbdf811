// Stand-in for NeoForge FML's ModInfo: a loaded mod's id and version.
package net.neoforged.fml.loading.moddiscovery;

import org.apache.maven.artifact.versioning.ArtifactVersion;
import org.apache.maven.artifact.versioning.DefaultArtifactVersion;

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
