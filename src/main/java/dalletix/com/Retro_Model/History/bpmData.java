package dalletix.com.Retro_Model.History;

/**
 * Element type of the lists in bpm. Nothing reads those lists, so it has no fields.
 */
public class bpmData {
}
