/*
 * One list row: an icon drawable resource id and its title text.
 */
package Evterel.MobiFarmer;

public class ListItemContent
{
	int iconid;
	String titlev;
}
