package app.model;

import java.util.List;

/**
 * The contents of assets/story.json.
 */
public class StoryFile {
    public List<Story> stories;

    public static class Story {
        /**
         * Each story carries only a title.
         */
        public String title;
    }
}
