/*
 * Declares a class with no fields or methods.
 */
package welnerel.core.components.representation;

public class MetabolicBipartiteGraph {

}
