// Stand-in for Toro's PlayerSelector: picks which of the willing players a Container plays.
package im.ene.toro;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import im.ene.toro.widget.Container;

public interface PlayerSelector {
    /** Candidates come in player order; the result is the players to play. */
    Collection<ToroPlayer> select(Container container, List<ToroPlayer> candidates);

    /** Plays the first willing player. */
    PlayerSelector DEFAULT = (container, candidates) ->
            candidates.isEmpty() ? Collections.emptyList() : Collections.singletonList(candidates.get(0));

    /** Plays nothing. */
    PlayerSelector NONE = (container, candidates) -> Collections.emptyList();
}
