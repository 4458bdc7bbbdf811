/*
 * Adds a /seasonal command that sends the calendar line and a fixed guide to seasonal play to the
 * player who runs it. register must be called for the command to exist. The sneak interaction on a
 * mounted calendar calls show directly as well.
 */
package lormerix.seasons;

import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

public final class SeasonGuide {
    /**
     * Hooked to command registration, so the command is added each time commands are registered.
     */
    public static void register() {
        NeoForge.EVENT_BUS.addListener(SeasonGuide::commands);
    }

    private static void commands(RegisterCommandsEvent e) {
        // Needs a player source. getPlayerOrException throws for other sources such as the
        // console, which the dispatcher reports as a command failure; 1 is the success count.
        e.getDispatcher().register(Commands.literal("seasonal").executes(c -> {
            show(c.getSource().getPlayerOrException());
            return 1;
        }));
    }

    /**
     * The first line is the live calendar text for the overworld, whatever dimension the player is
     * in. The lines after it are fixed text, sent as separate messages in order.
     */
    public static void show(ServerPlayer p) {
        p.sendSystemMessage(SeasonExperience.calendarText(p.server.overworld()));
        p.sendSystemMessage(Component.literal("Plants and fruit pause out of season; they survive. Greenhouse glass within 16 blocks above protects growing crops, pots and growth lamps."));
        p.sendSystemMessage(Component.literal("Seasonal meadows: bonemeal grass for the current flower palette. Hand-gathering grass and ferns occasionally yields seasonal forage."));
        p.sendSystemMessage(Component.literal("Wildlife varies through the year. Sheltered wild hedgehogs rest in winter and wake when disturbed. Wild temperate stoats change coats. Named, tamed and leashed animals are protected."));
        p.sendSystemMessage(Component.literal("Spring-born farm animals mature 10% sooner. Solar power and ordinary bee activity already follow the longer summer daylight; night-powered sculk panels benefit from longer winter nights."));
        p.sendSystemMessage(Component.literal("Seasonal meals give a short regeneration benefit: spring salads, summer juices, autumn pies and roasts, winter soups and teas. In winter, a lit campfire beneath a roof gives comfort nearby when you are fed."));
        p.sendSystemMessage(Component.literal("New farmer, fisherman, wandering-trader and gardener offers may include seasonal stock or harvest purchases. Existing offers remain valid. Check Tide's fishing journal for catch seasons."));
        p.sendSystemMessage(Component.literal("Most seasonal wildlife and comfort rules apply to temperate Overworld habitats. Tropical regions and other dimensions retain their own ecology. No cold damage, food spoilage or pet starvation."));
    }
}
