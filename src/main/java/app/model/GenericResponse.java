package app.model;

/**
 * Answer of the calls that change points: earn_points and the install rewards answer points,
 * redeem answers totalPoints.
 */
public class GenericResponse {
    public String status;
    /**
     * Read points or totalPoints, depending on which call was made.
     */
    public String points;
    public String totalPoints;
}
