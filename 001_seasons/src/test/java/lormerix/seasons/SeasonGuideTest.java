package lormerix.seasons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

import org.junit.jupiter.api.Test;

class SeasonGuideTest {
    @Test
    void seasonalSendsTheDateAndGuideToAPlayerAndFailsForTheConsole() throws Exception {
        TestWorld world = new TestWorld(1);
        CommandDispatcher<CommandSourceStack> dispatcher = world.server.getCommands().getDispatcher();
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        ServerPlayer player = world.join();
        TestWorld.received(player);
        world.level.setDayTime(world.level.getDayTime() + 24000 * 3 + 100);
        assertEquals(1, dispatcher.execute("seasonal", player.createCommandSourceStack()));
        List<String> got = TestWorld.received(player);
        assertEquals(8, got.size());
        assertEquals("chat: Day 28 · Summer · Day 4/24", got.get(0));
        assertThrows(CommandSyntaxException.class, () -> dispatcher.execute("seasonal", world.server.createCommandSourceStack()));
    }
}
