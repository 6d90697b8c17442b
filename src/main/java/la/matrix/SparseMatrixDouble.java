/*
 * Declares a public class in this package with no members.
 */
package la.matrix;

public class SparseMatrixDouble {
}
