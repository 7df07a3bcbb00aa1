/*
 * Parses a comma-separated setting string into six numeric limits, a type and a unit id. The
 * string needs at least eight fields, and the first six must parse as longs once spaces are
 * removed. Otherwise every field is reset to zero or to the empty string. Fields after the eighth
 * are ignored.
 */
package com.hd.TajMahalwallpaper.TajMahalimage.TajMahalbackgroundwallpaper;

public class inputs {
    long showLimit, clickLimit,cooldown, offset, frequency, cap;
    String unitId, type;
    /**
     * Tests by attempting Long.parseLong, so empty text, a lone sign, or a number outside the long
     * range all count as not numeric.
     */
    public boolean isNumeric(String str)
    {
        try
        {
            Long.parseLong(str);
        }
        catch(NumberFormatException nfe)
        {
            return false;
        }
        return true;
    }
    public inputs(String input){
        String[] temp = input.split(",");
        // Indexes 0 to 7 are read, so eight fields are the minimum. String.split drops trailing
        // empty fields, so "1,2,3,4,5,6,a," yields seven fields and takes this reset path.
        if (temp.length <= 7){
            showLimit = 0;
            clickLimit = 0;
            cooldown = 0;
            offset = 0;
            frequency = 0;
            cap = 0;
            type = "";
            unitId = "";
        }
        else {
            // Only spaces are stripped before each check and parse, so " 5" parses as 5 but a
            // value containing a tab does not.
            if (isNumeric(temp[0].replace(" ", ""))&&
                isNumeric(temp[1].replace(" ", "")) &&
                isNumeric(temp[2].replace(" ", "")) &&
                isNumeric(temp[3].replace(" ", "")) &&
                isNumeric(temp[4].replace(" ", "")) &&
                isNumeric(temp[5].replace(" ", ""))){
                showLimit = Long.parseLong(temp[0].replace(" ", ""));
                clickLimit = Long.parseLong(temp[1].replace(" ", ""));
                cooldown = Long.parseLong(temp[2].replace(" ", ""));
                offset = Long.parseLong(temp[3].replace(" ", ""));
                frequency = Long.parseLong(temp[4].replace(" ", ""));
                // frequency is raised to at least 1 on this path; the reset paths leave it at 0.
                if (frequency < 1)
                    frequency = 1;
                cap = Long.parseLong(temp[5].replace(" ", ""));
                // type is stripped of spaces and lowercased, so " Banner " becomes "banner";
                // unitId keeps its case.
                type = temp[6].replace(" ", "").toLowerCase();
                unitId = temp[7].replace(" ", "");
            }
            else {
                showLimit = 0;
                clickLimit = 0;
                cooldown = 0;
                offset = 0;
                frequency = 0;
                cap = 0;
                type = "";
                unitId = "";
            }
        }
    }
}
