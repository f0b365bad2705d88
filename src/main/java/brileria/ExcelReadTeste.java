/*
 * Declares an empty class with no fields or methods.
 */
package brileria;

public class ExcelReadTeste
{
}
