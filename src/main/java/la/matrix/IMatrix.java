/*
 * Declares matrix cell access by row and column, dimensions, counts and total.
 */
package la.matrix;

public interface IMatrix {
	double getValue(int i, int j);
	void setValue(int i, int j, double value);
	int getRows();
	int getCols();
	int size();
	int nonZero();

	double sum();
}
