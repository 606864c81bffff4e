/*
 * Gathers the per-section number pickers of one game so they can be reset, filtered, checked and
 * read together. Each section index holds either one ListenerNumbersHitter (unrepeatable) or an
 * array of them (repeatable), and flagsType records which, so every loop dispatches on it. The
 * result arrays of the hitters are captured at registration, and getNumbersResults reassembles
 * them into one row per section. The bulk methods dereference the hitters stored for each index,
 * so each section is expected to be registered through one of the two setters first.
 */
package tw.dalnevex.android.tools.lottoplayer.free;

public class ListenerHittersIntegrator {
    private int[] flagsType; // 0 for repeatable, 1 for unrepeatable
    private ListenerNumbersHitter[] listener_hitters_unrepeatable;
    private ListenerNumbersHitter[][] listener_hitters_repeatable;
    private int[][] numbersResults;
    private int[][] numbersUnrepeatable;
    private int[][][] numbersRepeatable;
    private boolean flagAnySectionStarted;

    /**
     * length is the number of sections. Every per-section array is sized to it, and the setters
     * fill the slots later.
     */
    public ListenerHittersIntegrator(int length) {
        flagsType = new int[length];
        numbersUnrepeatable = new int[length][];
        numbersRepeatable = new int[length][][];
        numbersResults = new int[length][];
        listener_hitters_unrepeatable = new ListenerNumbersHitter[length];
        listener_hitters_repeatable = new ListenerNumbersHitter[length][];
    }

    public void setListenerUnrepeatable(int index, ListenerNumbersHitter hitter) {
        listener_hitters_unrepeatable[index] = hitter;
        // Stores the array reference returned at registration, and getNumbersResults hands out
        // that same reference for this section.
        numbersUnrepeatable[index] = hitter.getNumbersResult();
        flagsType[index] = LottoPickers.FLAG_SECTION_UNREPEATABLE;
    }

    /**
     * Package-private. The flag is only stored here and read back by isAnySectionStarted.
     */
    void setFlagAnySectionStarted(boolean status) {
        flagAnySectionStarted = status;
    }

    public boolean isAnySectionStarted() {
        return flagAnySectionStarted;
    }

    public void resetAllSectionsNumbers() {
        for (int i = 0; i < flagsType.length; i++) {
            switch (flagsType[i]) {
                case LottoPickers.FLAG_SECTION_REPEATABLE: {
                    for (int j = 0; j < listener_hitters_repeatable[i].length; j++) {
                        listener_hitters_repeatable[i][j].resetNumbers();
                    }
                    break;
                }
                case LottoPickers.FLAG_SECTION_UNREPEATABLE: {
                    listener_hitters_unrepeatable[i].resetNumbers();
                    break;
                }
            }
        }
    }

    /**
     * includes and excludes are indexed by section, and every hitter of a repeatable section
     * receives the same pair of arrays.
     */
    public void applyAllSectionsInclusionExclusion(int[][] includes, int[][] excludes) {
        for (int i = 0; i < flagsType.length; i++) {
            switch (flagsType[i]) {
                case LottoPickers.FLAG_SECTION_REPEATABLE: {
                    for (int j = 0; j < listener_hitters_repeatable[i].length; j++) {
                        listener_hitters_repeatable[i][j].applyInclusionExclusion(includes[i], excludes[i]);
                    }
                    break;
                }
                case LottoPickers.FLAG_SECTION_UNREPEATABLE: {
                    listener_hitters_unrepeatable[i].applyInclusionExclusion(includes[i], excludes[i]);
                    break;
                }
            }
        }
    }

    /**
     * A repeatable section contributes the first element of each hitter's result; for example,
     * hitters holding {12} and {5} give {12, 5}. An unrepeatable section returns the hitter's
     * array itself. The returned outer array and its repeatable rows are reused across calls.
     */
    public int[][] getNumbersResults() {
        for (int i = 0; i < flagsType.length; i++) {
            switch (flagsType[i]) {
                case LottoPickers.FLAG_SECTION_REPEATABLE: {
                    if (numbersResults[i] == null) {
                        numbersResults[i] = new int[numbersRepeatable[i].length];
                    }
                    for (int j = 0; j < numbersResults[i].length; j++) {
                        numbersResults[i][j] = numbersRepeatable[i][j][0];
                    }
                    break;
                }
                case LottoPickers.FLAG_SECTION_UNREPEATABLE: {
                    numbersResults[i] = numbersUnrepeatable[i];
                    break;
                }
            }
        }

        return numbersResults;
    }

    /**
     * Returns false at the first unfinished hitter, and true only when every hitter of every
     * section reports finished.
     */
    public boolean isAllSectionsFinished() {
        for (int i = 0; i < flagsType.length; i++) {
            switch (flagsType[i]) {
                case LottoPickers.FLAG_SECTION_REPEATABLE: {
                    for (int j = 0; j < listener_hitters_repeatable[i].length; j++) {
                        if (! listener_hitters_repeatable[i][j].isSectionFinished()) return false;
                    }
                    break;
                }
                case LottoPickers.FLAG_SECTION_UNREPEATABLE: {
                    if (! listener_hitters_unrepeatable[i].isSectionFinished()) return false;
                    break;
                }
            }
        }
        return true;
    }

    public void setListenerRepeatable(int index, ListenerNumbersHitter[] hitters) {
        listener_hitters_repeatable[index] = hitters;
        // The row array is created on the first registration for this index and reused after that.
        // Each slot then points at a hitter's result array.
        if (numbersRepeatable[index] == null) {
            numbersRepeatable[index] = new int[hitters.length][];
        }
        for (int i = 0; i < hitters.length; i++) {
            numbersRepeatable[index][i] = hitters[i].getNumbersResult();
        }
        flagsType[index] = LottoPickers.FLAG_SECTION_REPEATABLE;
    }
}
