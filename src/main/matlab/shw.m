function [hi, hr, hs] = shw(I, r, x1, y1, x2, y2, t, f, hi, hr, hs)
%SHW Shows frame t, the RGB image I, in figure f.
%   [hi, hr, hs] = SHW(I, r, x1, y1, x2, y2, t, f, hi, hr, hs) draws the
%   target r = [x y w h] as a green rectangle and the search area x1..x2,
%   y1..y2 as a yellow one. With empty handles it draws new objects and
%   returns their handles; given those handles, it updates the same objects.
pr = [r(1) - 0.5, r(2) - 0.5, r(3), r(4)];
ps = [x1 - 0.5, y1 - 0.5, x2 - x1 + 1, y2 - y1 + 1];
if isempty(hi)
    figure(f);
    hi = image(uint8(I));
    axis image;
    hr = rectangle('Position', pr, 'EdgeColor', 'g');
    hs = rectangle('Position', ps, 'EdgeColor', 'y');
else
    set(hi, 'CData', uint8(I));
    set(hr, 'Position', pr);
    set(hs, 'Position', ps);
end
title(get(hi, 'Parent'), sprintf('frame %d', t));
drawnow;
