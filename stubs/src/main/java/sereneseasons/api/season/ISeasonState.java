// Stand-in for Serene Seasons' ISeasonState.
package sereneseasons.api.season;

public interface ISeasonState {
    int getSeasonDuration();

    int getCycleDuration();

    int getSeasonCycleTicks();

    Season getSeason();
}
