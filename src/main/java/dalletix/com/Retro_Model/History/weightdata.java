package dalletix.com.Retro_Model.History;

/**
 * Element type of the list in weight. Nothing reads that list, so it has no fields.
 */
public class weightdata {
}
