/*
 * Records one grid item's column, height, id and size. It can also store an above and a below
 * margin for each spanned column, allocated lazily.
 */
package com.velvozo.widget;

final class LayoutRecord
{
  public int column;
  public int height;
  /**
   * -1 means no id has been assigned.
   */
  public long id = -1L;
  int[] margins;
  public int size;

  private LayoutRecord()
  {
  }

  LayoutRecord(byte paramByte)
  {
    this();
  }

  // Margins are stored as pairs: [above, below] per spanned column.
  public final void ensureMargins()
  {
    // The array is allocated only once. A later change to size does not resize it, so size must be
    // set before the first call.
    if (this.margins == null)
      this.margins = new int[this.size * 2];
  }

  /**
   * Returns 0 until ensureMargins has run. For example, with size 3, column 2 reads index 4, and
   * getBelowMargin reads index 5. The column must be below size.
   */
  public final int getAboveMargin(int column)
  {
    int i = 0;
    if (this.margins != null)
      i = this.margins[(column * 2)];
    return i;
  }

  public final int getBelowMargin(int column)
  {
    int i = 0;
    if (this.margins != null)
      i = this.margins[(1 + column * 2)];
    return i;
  }

  @Override
  public final String toString()
  {
    String str = "LayoutRecord{c=" + this.column + ", id=" + this.id + " h=" + this.height + " s=" + this.size;
    if (this.margins != null)
    {
      str = str + " margins[above, below](";
      for (int i = 0; i < this.margins.length; i += 2)
        str = str + "[" + this.margins[i] + ", " + this.margins[(i + 1)] + "]";
      str = str + ")";
    }
    return str + "}";
  }
}
