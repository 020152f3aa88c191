import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Test helper: clicks menu items on the event thread and answers the modal dialogs that they
 * open.
 */
public class Dialogs
{
    /**
     * The title of the last dialog answered.
     */
    static String titolo;
    
    /**
     * Clicks a menu item on the event thread without waiting, since it may open a modal dialog.
     */
    static void click(AbstractButton item)
    {
        SwingUtilities.invokeLater(item::doClick);
    }
    
    /**
     * Clicks a menu item that opens no dialog and waits for its work to be done.
     */
    static void press(AbstractButton item) throws Exception
    {
        SwingUtilities.invokeAndWait(item::doClick);
    }
    
    /**
     * Waits for the showing dialog, types the text into its field when the text is not null,
     * presses its button number 'button' and returns the dialog's option pane once the job that
     * opened it has gone on.
     */
    static JOptionPane answer(String text, int button) throws Exception
    {
        JDialog dialog = null;
        
        for(int tries = 0; dialog == null; tries++)
        {
            // 200 tries of 50 ms each give up after about ten seconds.
            if(tries == 200)
                throw new AssertionError("no dialog showed");
            
            Thread.sleep(50);
            
            for(Window window : Window.getWindows())
            {
                // If more than one dialog is showing, the last one Window.getWindows lists is
                // taken.
                if(window instanceof JDialog && window.isShowing())
                    dialog = (JDialog) window;
            }
        }
        
        titolo = dialog.getTitle();
        // This relies on the option pane being the dialog's first content component, as it is in
        // JOptionPane's own dialogs.
        JOptionPane pane = (JOptionPane) dialog.getContentPane().getComponent(0);
        SwingUtilities.invokeAndWait(() ->
        {
            List<JButton> buttons = new ArrayList<>();
            collect(pane, text, buttons);
            // Buttons are counted depth first in component order, so 'button' 0 is the first one
            // found.
            buttons.get(button).doClick();
        });
        
        // Waiting until the dialog is hidden keeps the next answer from finding this same dialog
        // again.
        while(dialog.isShowing())
            Thread.sleep(20);
        
        // Lets the clicked item's work go on to its end or to its next dialog.
        SwingUtilities.invokeAndWait(() -> {});
        return pane;
    }
    
    /**
     * Types the text into the text fields found below the container and gathers its buttons in
     * order.
     */
    private static void collect(Container container, String text, List<JButton> buttons)
    {
        for(Component part : container.getComponents())
        {
            if(part instanceof JTextField && text != null)
                ((JTextField) part).setText(text);
            
            if(part instanceof JButton)
                buttons.add((JButton) part);
            
            else if(part instanceof Container)
                collect((Container) part, text, buttons);
        }
    }
}
