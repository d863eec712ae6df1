function Q = prext(I, nb)
%PREXT Bin image of the RGB image I, with nb colour bins per channel.
%   Q = PREXT(I, nb) gives each pixel the number, 1 to nb^3, of its colour
%   bin: a channel value v falls in bin floor(v*nb/256), at most nb-1.
q = min(floor(double(I) * nb / 256), nb - 1);
Q = 1 + q(:, :, 1) * nb^2 + q(:, :, 2) * nb + q(:, :, 3);
